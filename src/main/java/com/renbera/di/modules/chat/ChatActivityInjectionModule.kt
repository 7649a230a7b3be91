package com.renbera.di.modules.chat

import com.renbera.modules.chat.ChatActivity
import com.renbera.modules.chat.ChatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injection of the chat conversation: ChatActivity and its ChatFragment. ChatChannelActivity and
 * ChatProfileActivity are contributed by ActivityBuilderModule.
 */
@Module
abstract class ChatActivityInjectionModule {

    /**
     * Both subcomponents are unscoped. The fragment's injector is contributed at this level, not
     * inside ChatActivity's subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeChatActivity(): ChatActivity

    @ContributesAndroidInjector
    abstract fun contributeChatFragment(): ChatFragment
}
