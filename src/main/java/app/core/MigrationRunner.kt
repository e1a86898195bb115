/*
 * Applies an ordered list of migrations inside a single updateData transformation, then runs the
 * clean-ups of the migrations that applied. Each migration is checked against the data left by the
 * ones before it. createMigrationFlow wraps this as a receiver lambda, so any DataUpdater can run
 * it. Clean-ups run only after updateData returns, in migration order.
 */
package app.core

class MigrationRunner {
    companion object {
        fun createMigrationFlow(migrations: List<MigrationDefinition>): suspend DataUpdater.() -> Unit = {
            MigrationRunner.runMigrations(migrations, api = this)
        }

        private suspend fun runMigrations(
            migrations: List<MigrationDefinition>,
            api: DataUpdater,
        ) {
            val cleanUps = mutableListOf<suspend () -> Unit>()
            api.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    // Each check sees data already changed by earlier migrations. For example,
                    // migration two is tested against the output of migration one.
                    if (migration.shouldMigrate(data)) {
                        // A clean-up is queued only for a migration whose check passed.
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            // Run every clean-up; the first failure is rethrown with later ones suppressed into it
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }
    }
}
