package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's message (com.google.firebase:firebase-inappmessaging).
 * The stand-in shows none, so none is made here.
 */
public abstract class InAppMessage {
}
