package io.nn.lpop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** MainActivity's view model: the state it keeps across recreation ("tg": the Telegram dialog was shown). */
class MainViewModel(@JvmField val savedState: SavedStateHandle) : ViewModel()
