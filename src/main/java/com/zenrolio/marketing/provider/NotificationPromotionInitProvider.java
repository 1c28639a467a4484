/*
 * Uses a content provider only as a startup hook: when the provider is created, onCreate registers
 * PromotionActivityLifecycleCallbacks on the Application, passing this provider. Every data
 * operation is a stub, so the provider serves no data.
 */
package com.zenrolio.marketing.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import lifecycle.PromotionActivityLifecycleCallbacks;

public class NotificationPromotionInitProvider extends ContentProvider {
    public static final int ZERO = 0;
    public final MarketingHandler promotionHandler = new MarketingHandler(28);

    @Override
    public final boolean onCreate() {
        ((Application) getContext()).registerActivityLifecycleCallbacks(new PromotionActivityLifecycleCallbacks(this, 1));
        return false;
    }

    @Override
    public final String getType(Uri uri) {
        // The provider serves no content, so null and zero are its only answers.
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero affected rows because nothing is ever stored.
        return ZERO;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return ZERO;
    }
}
