package io.nn.lpop

import android.app.Application

/** EventsFragment's view model: the live events of the backend's events.json, with banners. */
class EventsViewModel(application: Application) : ViewModelEvents(application, "events.json", true)
