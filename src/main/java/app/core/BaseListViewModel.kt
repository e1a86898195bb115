package app.core

abstract class BaseListViewModel : BaseUserViewModel()
