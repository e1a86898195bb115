/*
 * Supplies a Client on demand in Dagger provider style. It holds a ClientModule plus three
 * DependencyProviders, for a Context, a UserManager and an ApiConfiguration. Each get() pulls
 * current values from those providers and hands them to the static provideClient. That method
 * delegates construction to the module and passes the result through ServiceLocator.checkNotNull.
 */
package app.core;

import android.content.Context;

public final class ClientFactory implements Provider {
    public final DependencyProvider userManagerProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider apiConfigurationProvider;
    public final ClientModule module;

    public ClientFactory(ClientModule module2, DependencyProvider contextProvider2, DependencyProvider userManagerProvider2, DependencyProvider apiConfigurationProvider2) {
        this.module = module2;
        this.contextProvider = contextProvider2;
        this.userManagerProvider = userManagerProvider2;
        this.apiConfigurationProvider = apiConfigurationProvider2;
    }

    public static ClientFactory create(ClientModule module2, DependencyProvider contextProvider2, DependencyProvider userManagerProvider2, DependencyProvider apiConfigurationProvider2) {
        return new ClientFactory(module2, contextProvider2, userManagerProvider2, apiConfigurationProvider2);
    }

    public static Client provideClient(ClientModule clientModule, Context context, UserManager userManager, ApiConfiguration apiConfiguration) {
        return (Client) ServiceLocator.checkNotNull(clientModule.createClient(context, userManager, apiConfiguration));
    }

    @Override
    public Client get() {
        // The three providers are queried again on every call, in the order context, user manager,
        // API configuration, and each result is cast to the type the module expects.
        return provideClient(this.module, (Context) this.contextProvider.get(), (UserManager) this.userManagerProvider.get(), (ApiConfiguration) this.apiConfigurationProvider.get());
    }
}
