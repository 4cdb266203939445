// Stands in for Firebase Messaging's thread-priority type (its package is served by no registry here):
// threading/ExecutorFactory and ExecutorProvider only pass it on, naming none of its values.
package com.google.firebase.messaging.threads;

public enum ThreadPriority {
}
