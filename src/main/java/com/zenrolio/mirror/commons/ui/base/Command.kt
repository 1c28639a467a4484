package com.zenrolio.mirror.commons.ui.base

/**
 * A one-shot instruction from a view model to its screen; each one is handled once.
 */
interface Command
