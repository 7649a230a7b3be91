package com.renbera.modules.chat

/**
 * EventBus event posted when chat messages or unread counts change, so that open chat views redraw.
 */
class ChatUpdatedEvent
