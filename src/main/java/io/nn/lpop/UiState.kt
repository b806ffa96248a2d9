package io.nn.lpop

/**
 * What a screen shows: loading, a failure with its error, or the loaded data.
 */
sealed class UiState

object LoadingState : UiState()

class ErrorState(@JvmField val error: Throwable) : UiState()

class SuccessState(@JvmField val data: Any?) : UiState()
