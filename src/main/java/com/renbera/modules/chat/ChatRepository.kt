package com.renbera.modules.chat

/**
 * Chat data holder provided by ChatModule.provideConfigRepository. Nothing uses it yet, so it holds
 * nothing.
 */
class ChatRepository
