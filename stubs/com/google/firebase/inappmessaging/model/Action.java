package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's button action (com.google.firebase:firebase-
 * inappmessaging): the link a button of a message opens. The stand-in shows no message, so none
 * is made here.
 */
public abstract class Action {
    public abstract String getActionUrl();
}
