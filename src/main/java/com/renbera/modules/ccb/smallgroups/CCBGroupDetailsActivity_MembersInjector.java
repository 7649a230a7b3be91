/*
 * Dagger members injector for CCBGroupDetailsActivity. It stores one Provider for each of five
 * dependencies. Each injectMembers call pulls a value from every provider and passes it to the
 * static setters of BaseActivity_MembersInjector. All five targets belong to the base activity, so
 * nothing here touches fields declared in CCBGroupDetailsActivity itself. create and the
 * constructor are interchangeable ways to build the injector.
 */
package com.renbera.modules.ccb.smallgroups;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CCBGroupDetailsActivity_MembersInjector implements MembersInjector<CCBGroupDetailsActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;
    private final Provider<AppSetupManager> appSetupManagerProvider;
    private final Provider<InternalMediaPlayer> mediaPlayerProvider;
    private final Provider<ChatManager> chatManagerProvider;

    /**
     * Providers are only stored here; no dependency is resolved until injectMembers runs.
     */
    public CCBGroupDetailsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider, Provider<AppSetupManager> appSetupManagerProvider, Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
        this.appSetupManagerProvider = appSetupManagerProvider;
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.chatManagerProvider = chatManagerProvider;
    }

    public static MembersInjector<CCBGroupDetailsActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider, Provider<AppSetupManager> appSetupManagerProvider, Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
        return new CCBGroupDetailsActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
    }

    @Override
    public void injectMembers(CCBGroupDetailsActivity instance) {
        // get() is called on every injection, so whether activities share an instance depends on
        // each binding's scope, not on this class. The five setters run in a fixed order, one per
        // provider.
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
        BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
        BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
        BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
    }
}
