package com.miririx.contributor.models

import com.miririx.contributor.extensions.StateExt
import com.miririx.ui.models.Category
import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.MediaUploadMetadata
import com.miririx.ui.models.MiniRelease
import com.miririx.ui.models.Release
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds editable metadata for one or more uploads. Init clones each upload's metadata, merges the
 * clones into one set of values, and keeps the starting values in the immutable fields. After
 * every edit it publishes to onChangedMetaStateFlow whether the current values differ from those
 * starting values. updatedMetadataList writes the edits back onto the clones.
 */
class MetadataUpdateModel(
    val uploads: List<MediaUpload>,
    private val fullCategories: List<Category>,
    private val onChangedMetaStateFlow: StateFlow<Boolean>
) {
    /**
     * Clones of each upload's metadata, in the same order as uploads. Keyword and release
     * deletions change these clones, never the uploads themselves.
     */
    private val _metadataList = mutableListOf<MediaUploadMetadata>()

    /**
     * Pairs a value with a flag telling whether the user changed it. applyNewCategories and
     * updatedMetadataList only overwrite stored data when that flag is set.
     */
    class MetaField<T>(initValue: T, private val dataChanged: () -> Unit) {
        var fieldValue: T = initValue
            private set
        // Only updateValue sets this to true. Nothing in this class resets it.
        var wasModified = false

        // sets the value without marking the field as modified
        fun setValue(newValue: T) {
            // The init parsers use this, so loaded values don't count as user edits and don't fire
            // dataChanged.
            this.fieldValue = newValue
        }

        fun updateValue(newValue: T) {
            this.fieldValue = newValue
            wasModified = true
            // Here the callback is onDataChanged, which does nothing until init has set
            // handleChanges.
            dataChanged.invoke()
        }

        // Throws NullPointerException when fieldValue is null.
        val safeValue: T
            get() = fieldValue!!
    }

    var description = MetaField("", this::onDataChanged)

    // Adult Content
    var isAdult = false
        set(value) {
            field = value
            // Parsers also go through this setter during init, but onDataChanged returns early
            // until handleChanges is true.
            onDataChanged()
        }

    // Editorial
    var isEditorial: Boolean? = false
        set(value) {
            // Null means the uploads disagree, as set by parseUsageType. getMetaReleases treats
            // only true as editorial.
            field = value
            onDataChanged()
        }

    // Illustration
    var isIllustration: Boolean? = false
        set(value) {
            field = value
            onDataChanged()
        }

    // Keywords
    fun onKeywordsResult(keywordsResult: KeywordEntryResultData) {
        // In multiple mode the result is the new shared list. For example, multipleKeywords [a,b]
        // and result [b,c] give dropped [a]; a is deleted from every clone, multipleKeywords
        // becomes [b,c], and b and c are taken out of keywords so no keyword sits in both lists.
        if (isMultipleMedia) {
            val newKeywords = keywordsResult.keywords.filterNotNull()
            val dropped = this.multipleKeywords.filter { it !in newKeywords }
            _metadataList.forEach { meta -> dropped.forEach { meta.deleteKeyword(it) } }
            this.multipleKeywords = newKeywords.toMutableList()
            this.keywords = this.keywords.filter { item -> item !in newKeywords }.toMutableList()
        } else {
            // In single mode the list is replaced as a whole and the clones are left alone,
            // because getMetaKeywords uses keywords directly for a single upload.
            this.keywords = keywordsResult.keywords.filterNotNull().toMutableList()
        }
        // The setters above already published; this publishes again after the whole update.
        onDataChanged()
    }

    // First Category
    private var fistCategory: MetaField<Category?> = MetaField(null, this::onDataChanged)
    // Second Category
    private var secondCategory: MetaField<Category?> = MetaField(null, this::onDataChanged)

    /**
     * Returns the first category name
     */
    fun getFistCategoryName(): String? {
        // Matches by id against fullCategories, so a stored category whose id is missing there
        // gives null.
        return this.fullCategories.firstOrNull { it.id == fistCategory.fieldValue?.id }?.name
    }

    /**
     * Set the value of the firstCategory Field
     */
    fun setFistCategoryName(name: String?) {
        // The first category with that name wins. A null or unknown name yields null, which still
        // marks the field modified, so applyNewCategories leaves that slot out.
        val cat = this.fullCategories.firstOrNull {
            it.name == name
        }
        this.fistCategory.updateValue(cat)
        // updateValue has already called onDataChanged, so this publishes the same result a second
        // time.
        onDataChanged()
    }

    /**
     * Get the name of the second category
     */
    fun getSecondCategoryName(): String? {
        return this.fullCategories.firstOrNull { it.id == secondCategory.fieldValue?.id }?.name
    }

    /**
     * Set the value of the second category Field
     */
    fun setSecondCategoryName(name: String?) {
        val cat = this.fullCategories.firstOrNull {
            it.name == name
        }
        secondCategory.updateValue(cat)
        onDataChanged()
    }

    /**
     * With one upload this is the full keyword list. With several, it holds the keywords that
     * occur fewer times than there are uploads (see parseMultiMetadataKeywords).
     */
    var keywords = mutableListOf<String>()
        /**
         * Only the reference assignment passes through this setter. In-place changes such as
         * removeAll skip it, so those callers call onDataChanged themselves.
         */
        private set(value) {
            field = value
            onDataChanged()
        }

    /**
     * In multiple mode this holds keywords that occur at least as many times as there are uploads.
     * onKeywordsResult edits this list.
     */
    var multipleKeywords = mutableListOf<String>()
        set(value) {
            field = value
            onDataChanged()
        }

    // Releases
    var multipleReleases = mutableListOf<MiniRelease>()
        set(value) {
            // Holds releases present as many times as there are uploads (see
            // parseMultiMetadataReleases).
            field = value
            onDataChanged()
        }

    var releases = mutableListOf<MiniRelease>()
        set(value) {
            // With one upload this is the full release list. With several, it holds releases not
            // found on every upload.
            field = value
            onDataChanged()
        }

    /**
     * Stays false during init so the parsers' setter calls publish nothing. It is set to true at
     * the very end of init.
     */
    private var handleChanges = false

    /**
     * Starting values. hasNoChanges compares the current lists with these by count and
     * containsAll, so order is ignored.
     */
    private val immutableCategoryIds = mutableListOf<String>()
    private val immutableKeywords = mutableListOf<String>()
    private val immutableMultiKeywords = mutableListOf<String>()

    private val immutableReleases = mutableListOf<MiniRelease>()
    private val immutableMultiReleases = mutableListOf<MiniRelease>()
    /**
     * A clone of the first upload's metadata. The parsers overwrite its description and flags with
     * the merged values, so it serves as the baseline for those fields.
     */
    private var _immutableMetadata: MediaUploadMetadata? = null
    /**
     * Throws when there are no uploads, because then no clone exists.
     */
    private val immutableMetadata: MediaUploadMetadata get() = _immutableMetadata!!


    /**
     * Returns true for an empty list. Any description, category, keyword or release, or an
     * illustration or editorial flag that is not false, makes the metadata non-empty.
     */
    fun isEmptyMetadata(): Boolean {
        for (vt in _metadataList) {
            // isAdult is not checked, so an adult flag alone still counts as empty. A null
            // illustration or editorial flag counts as non-empty.
            if (vt.description.isNotEmpty() ||
                !vt.categories.isNullOrEmpty() ||
                vt.keywords.isNotEmpty() ||
                vt.releases.isNotEmpty() ||

                vt.isIllustration != false ||
                vt.isEditorial != false
            ) return false
        }
        // Also reached when there are no uploads.
        return true
    }

    /**
     * Fills the editable lists only for a single upload. first() throws when the list is empty.
     */
    private fun parseMetadata() {
        val firstMeta = _metadataList.first()
        if (uploads.size == 1) {
            keywords = firstMeta.keywords.filterNotNull().toMutableList()
            immutableMultiKeywords.clear()
            immutableKeywords.addAll(keywords)

            releases = firstMeta.releases.toMutableList()
            immutableMultiReleases.clear()
            immutableReleases.addAll(releases)

            fistCategory.setValue(firstMeta.categories?.firstOrNull())
            secondCategory.setValue(firstMeta.categories?.getOrNull(1))

            // Records the ids of every category on the baseline clone, not only the first two.
            val res = immutableMetadata.categories?.mapNotNull { it.id } ?: emptyList()
            immutableCategoryIds.addAll(res)
        }
    }

    private fun parseDescription() {
        val firstMeta = _metadataList.first()
        // With one upload the field stays equal to the baseline, because the baseline is a clone
        // of that same metadata.
        if (_metadataList.size == 1) {
            description.setValue(firstMeta.description)
        } else {
            // One distinct key means all descriptions match. For example, ["a","a"] gives "a", and
            // ["a","b"] gives "".
            val descriptions = _metadataList.map { it.description }.groupBy { it }
            description.setValue(
                if (descriptions.keys.size == 1) {
                    // use the first description
                    firstMeta.description
                } else {
                    ""
                }
            )
            // Sets the baseline to the merged value, so a mixed description starts out unchanged.
            immutableMetadata.description = description.safeValue
        }
    }

    private fun parseIsAdult() {
        if (_metadataList.size == 1) {
            val pub = _metadataList.first()
            // Comparing with true turns a null flag into false.
            isAdult = pub.isAdult == true
        } else {
            val isAdults = _metadataList.groupBy { it.isAdult == true }
            // True only when every upload is flagged. For example, 2 adult out of 3 gives false.
            val hasAll = isAdults[true]?.size == _metadataList.size
            isAdult = hasAll
        }
        // Uses the merged value as the baseline, so hasNoChanges starts true.
        immutableMetadata.isAdult = isAdult
    }

    private fun parseIsIllustration() {
        // null is a key of its own. All true gives true, all false gives false, and anything
        // mixed, such as [true, null], gives null.
        val js = _metadataList.groupBy { it.isIllustration }
        val isIllustrations: Boolean? = when {
            js[true]?.size == _metadataList.size -> true
            js[false]?.size == _metadataList.size -> false
            else -> null
        }
        isIllustration = isIllustrations
        immutableMetadata.isIllustration = isIllustration
    }

    private fun parseUsageType() {
        // Uses the same three-way merge as parseIsIllustration.
        val js = _metadataList.groupBy { it.isEditorial }
        val isEditorial: Boolean? = when {
            js[true]?.size == _metadataList.size -> true
            js[false]?.size == _metadataList.size -> false
            else -> null
        }
        // The qualifier picks the property rather than the local variable of the same name.
        this@MetadataUpdateModel.isEditorial = isEditorial
        immutableMetadata.isEditorial = isEditorial
    }

    private fun parseMultiMetadataKeywords() {
        // Keywords
        val allKeywords = uploads.map { it.metadata.keywords }.flatten()
        val keywordCounter = allKeywords.groupBy { it }
        val multiKeywords: MutableList<String> = mutableListOf()
        keywordCounter.forEach { (tag, list) ->
            if (list.size < uploads.size) {
                multiKeywords.add(tag)
            }
        }
        val uniqueKeywords = allKeywords.distinct()
        val singleKeywords = uniqueKeywords.filter { it !in multiKeywords }
        // set these values
        keywords.addAll(multiKeywords.filterNotNull())
        multipleKeywords.addAll(singleKeywords.filterNotNull())
        // add to the immutable values
        immutableKeywords.addAll(multiKeywords)
        immutableMultiKeywords.addAll(singleKeywords)
    }

    private fun parseMultiMetadataReleases() {
        // Releases
        val allReleases = uploads.map { it.metadata.releases }.flatten()
        val releaseCounter = allReleases.groupBy { it }
        val multiReleases: MutableList<MiniRelease> = mutableListOf()
        releaseCounter.forEach { (release, list) ->
            if (list.size == uploads.size) {
                multiReleases.add(release)
            }
        }
        // Get the unique Releases
        val uniqueReleases = allReleases.distinct()
        val singleReleases = uniqueReleases.filter { it !in multiReleases }
        // set these values
        releases.clear()
        releases.addAll(singleReleases)
        multipleReleases.clear()
        multipleReleases.addAll(multiReleases)
        // add to the immutable values
        immutableReleases.clear()
        immutableReleases.addAll(singleReleases)
        immutableMultiReleases.clear()
        immutableMultiReleases.addAll(multiReleases)
    }

    /**
     * Assigned once in init. Several uploads whose metadata is all empty count as single mode,
     * even though the multi parsers already split their keywords and releases.
     */
    val isMultipleMedia: Boolean

    /**
     * The order matters: clone the metadata, build the baseline, then run the parsers, which read
     * and adjust the baseline. Only after that are isMultipleMedia and handleChanges set. The
     * final onDataChanged publishes the starting state.
     */
    init {
        // initialize metadata list
        _metadataList.clear()
        // Cloning keeps the uploads' own metadata untouched. Edits and updatedMetadataList work on
        // these copies.
        _metadataList.addAll(uploads.map { it.metadata.clone() })
        val firstMeta = _metadataList.firstOrNull()
        _immutableMetadata = firstMeta?.clone()
        parseMetadata()
        parseDescription()
        parseIsAdult()
        parseIsIllustration()
        parseUsageType()
        if (_metadataList.size > 1) {
            parseMultiMetadataKeywords()
            parseMultiMetadataReleases()
            parseMultiMetadataCategories()
        }
        isMultipleMedia = _metadataList.size > 1 && !isEmptyMetadata()
        handleChanges = true
        onDataChanged()
    }

    private fun parseMultiMetadataCategories() {
        // The largest group covers every upload only when all of them share the first category,
        // including when none has one (the null key). The map is never empty because this runs
        // only for more than one upload.
        val groupedByFirstCat = _metadataList.groupBy { it.categories?.firstOrNull() }
        val max = groupedByFirstCat.values.maxBy { it.size }
        if (max.size == _metadataList.size) {
            fistCategory.setValue(_metadataList.first().categories?.firstOrNull())
        }

        // Second Category
        val groupedBySecondCat = _metadataList.groupBy { it.categories?.getOrNull(1) }
        val max2 = groupedBySecondCat.values.maxBy { it.size }
        // For example, second categories [A,A,B] give a largest group of 2 out of 3, so
        // secondCategory stays null.
        if (max2.size == _metadataList.size) {
            secondCategory.setValue(_metadataList.first().categories?.getOrNull(1))
        }
        // get the IDs of categories that are update
        val ids = listOf(fistCategory.fieldValue, secondCategory.fieldValue).mapNotNull { it?.id }
        immutableCategoryIds.addAll(ids)
    }

    val allReleaseIds get(): List<String> {
        // Built from the starting lists, so releases added later are left out.
        return immutableReleases.map { it.id } + immutableMultiReleases.map { it.id }
    }

    /**
     * In multiple mode only the shared releases are returned.
     */
    val selectedReleases get(): List<String> {
        return if (isMultipleMedia) {
            multipleReleases.map { it.id }
        } else {
            releases.map { it.id }
        }
    }

    fun formKeywordEntryData(): KeywordEntryData {
        // toList hands out copies, so the receiver cannot change the model's lists.
        return KeywordEntryData(
            uploads = uploads.toList(),
            keywords = if (isMultipleMedia) {
                multipleKeywords
            } else {
                keywords
            }.toList()
        )
    }

    /**
     * Helper to check that there are changes before saving
     */
    private fun hasNoChanges(): Boolean {
        // Ids of the category fields that are set. A null field adds nothing.
        val currentCategories = listOf(fistCategory, secondCategory).mapNotNull { it.fieldValue?.id }

        // True when every field matches its baseline. The lists match regardless of order; for
        // example, keywords [a,b] against baseline [b,a] count as unchanged.
        return description.fieldValue == immutableMetadata.description &&
                isAdult == immutableMetadata.isAdult &&
                isIllustration == immutableMetadata.isIllustration &&
                isEditorial == immutableMetadata.isEditorial &&
                immutableCategoryIds.count() == currentCategories.count() &&
                immutableCategoryIds.containsAll(currentCategories) &&
                immutableKeywords.count() == keywords.count() &&
                immutableKeywords.containsAll(keywords) &&
                immutableMultiKeywords.count() == multipleKeywords.count() &&
                immutableMultiKeywords.containsAll(multipleKeywords) &&
                immutableReleases.count() == releases.count() &&
                immutableReleases.containsAll(releases) &&
                immutableMultiReleases.count() == multipleReleases.count() &&
                immutableMultiReleases.containsAll(multipleReleases)
    }

    private fun onDataChanged() {
        // Skipped during init so that setup doesn't publish partial states.
        if (!handleChanges) return
        // publish whether there are unsaved changes
        with(StateExt) {
            // Publishes true when anything differs, through the asMutable extension from StateExt
            // applied to the flow passed in.
            onChangedMetaStateFlow.asMutable().value = !hasNoChanges()
        }
    }

    /**
     * Compares the current description with the original one
     */
    fun hasChangedDescription(): Boolean {
        // Returns true when the description equals the baseline.
        return description.fieldValue == immutableMetadata.description
    }

    fun removeKeyword(keyword: String) {
        // remove keyword in metadata
        _metadataList.forEach {
            // Deleting from every clone too stops getMetaKeywords from bringing the keyword back
            // when it merges per-upload lists.
            it.deleteKeyword(keyword)
        }
        if (keywords.contains(keyword)) {
            keywords.removeAll { it == keyword }
        }
        if (multipleKeywords.contains(keyword)) {
            multipleKeywords.removeAll { it == keyword }
        }
        onDataChanged()
    }

    /**
     * Removes only the first entry with this id from each editable list, but deletes it from every
     * clone.
     */
    fun removeRelease(releaseId: String) {
        // remove release in metadata
        _metadataList.forEach {
            it.deleteRelease(releaseId)
        }
        val idx = releases.indexOfFirst { it.id == releaseId }
        if (idx != -1) {
            releases.removeAt(idx)
        }
        val idx2 = multipleReleases.indexOfFirst { it.id == releaseId }
        if (idx2 != -1) {
            multipleReleases.removeAt(idx2)
        }
        onDataChanged()
    }

    val hasReleases: Boolean get() = multipleReleases.isNotEmpty() || releases.isNotEmpty()

    /**
     * In multiple mode newReleases becomes the shared set. Releases dropped from it are deleted
     * from every clone, and releases now shared are taken out of releases. A null id becomes "".
     * The setters publish the change.
     */
    fun updateReleases(newReleases: List<Release>) {
        if (isMultipleMedia) {
            val mu = newReleases.map {
                MiniRelease(it.id ?: "")
            }
            multipleReleases.filter { old -> newReleases.none { it.id == old.id } }.forEach { r ->
                _metadataList.forEach { it.deleteRelease(r.id) }
            }
            multipleReleases = mu.toMutableList()
            // find unique
            val su = releases.filter { localR -> newReleases.none { it.id == localR.id } }
            releases = su.toMutableList()
        } else {
            releases = newReleases.map {
                MiniRelease(it.id ?: "")
            }.toMutableList()
        }
    }

    /**
     * apply changes the clones in place and returns them, so every call rewrites _metadataList. A
     * description with mixed values is kept unless the user edited it. The flags are always
     * overwritten, even when they are null.
     */
    fun updatedMetadataList(): List<MediaUploadMetadata> {
        return _metadataList.map { meta ->
            meta.apply {
                this.categories = applyNewCategories(meta.categories)
                if (this@MetadataUpdateModel.description.wasModified) {
                    this.description = this@MetadataUpdateModel.description.fieldValue ?: ""
                }
                this.isAdult = this@MetadataUpdateModel.isAdult
                this.isIllustration = this@MetadataUpdateModel.isIllustration
                this.isEditorial = this@MetadataUpdateModel.isEditorial
                this.keywords = getMetaKeywords(meta).filterNotNull()
                this.releases = getMetaReleases(meta)
            }
        }
    }

    private fun getMetaReleases(meta: MediaUploadMetadata): List<MiniRelease> {
        // Only true clears all releases. false and null both keep them.
        return when (isEditorial) {
            true -> emptyList()
            else -> if (isMultipleMedia) {
                if (meta.releases.isNotEmpty()) {
                    // For example, per-upload [r1] plus shared [r2,r1] gives [r1,r2].
                    meta.releases.plus(multipleReleases).distinct()
                } else {
                    multipleReleases.toList()
                }
            } else {
                // A single upload takes the edited list as it is.
                releases.toList()
            }
        }
    }

    private fun getMetaKeywords(meta: MediaUploadMetadata): List<String?> {
        return if (isMultipleMedia) {
            if (meta.keywords.isNotEmpty()) {
                // Per-upload keywords come first, then the shared ones, with duplicates dropped.
                meta.keywords.plus(multipleKeywords).distinct()
            } else {
                multipleKeywords.toList()
            }
        } else {
            keywords.toList()
        }
    }

    /**
     * Builds at most two categories, so any beyond the second are dropped. A modified slot set to
     * null is left out, which moves the other category up. For example, first changed to null with
     * an unmodified current [A,B] gives [B].
     */
    private fun applyNewCategories(currentCategories: List<Category>?): List<Category> {
        val list = mutableListOf<Category>()
        if (fistCategory.wasModified) {
            fistCategory.fieldValue?.let { list.add(it) }
        } else {
            currentCategories?.firstOrNull()?.let {
                list.add(it)
            }
        }
        if (secondCategory.wasModified) {
            secondCategory.fieldValue?.let { list.add(it) }
        } else {
            currentCategories?.getOrNull(1)?.let {
                list.add(it)
            }
        }
        return list
    }

}
