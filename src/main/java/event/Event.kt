package event

/**
 * One value handed through LiveData as an event: each post is a new Event, even when the content
 * equals the last one.
 */
class Event<out T>(val content: T)
