/*
 * Dagger member injector for TagsActivity: it keeps one provider per dependency and, when
 * injectMembers runs, takes a value from each provider and assigns it to the activity. The first
 * five assignments go through BaseActivity_MembersInjector, for fields set at the base activity
 * level; the last sets the chatManager field declared in TagsActivity itself.
 */
package com.renbera.modules.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TagsActivity_MembersInjector implements MembersInjector<TagsActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

    private final Provider<AppSetupManager> appSetupManagerProvider;

    private final Provider<InternalMediaPlayer> mediaPlayerProvider;

    private final Provider<ChatManager> chatManagerProvider;

    /**
     * Providers are only stored here; get() is called on each one only when injectMembers runs.
     */
    public TagsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
                                        Provider<AppSetupManager> appSetupManagerProvider,
                                        Provider<InternalMediaPlayer> mediaPlayerProvider,
                                        Provider<ChatManager> chatManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
        this.appSetupManagerProvider = appSetupManagerProvider;
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.chatManagerProvider = chatManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<TagsActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                       Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
                                                       Provider<AppSetupManager> appSetupManagerProvider,
                                                       Provider<InternalMediaPlayer> mediaPlayerProvider,
                                                       Provider<ChatManager> chatManagerProvider) {
        return new TagsActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
    }

    @Override
    public void injectMembers(TagsActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
        BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
        BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
        BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
        // chatManagerProvider.get() is called once for each of the two assignments; whether both
        // return the same instance depends on how the provider is scoped.
        injectChatManager(instance, chatManagerProvider.get());
    }

    /**
     * Static, so it needs no injector instance; it writes the package-visible field directly,
     * which works because this class is in the same package as TagsActivity.
     */
    public static void injectChatManager(TagsActivity instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }
}
