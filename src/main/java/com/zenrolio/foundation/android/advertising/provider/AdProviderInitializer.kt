package com.zenrolio.foundation.android.advertising.provider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.startup.Initializer

abstract class AdProviderInitializer : Initializer<Unit> {
    /**
     * No other initializers have to run before this one.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    /**
     * Configures the specified context.
     * @param context The context to configure.
     */
    abstract fun configure(context: Context)

    /**
     * Runs [configure] with the specified context.
     * @param context The context to configure.
     */
    override fun create(context: Context) {
        // The result type is Unit, so creation consists only of running configure.
        configure(context)
    }

    /**
     * Gets the manifest metadata from the specified context.
     * @param context The context from which to get the manifest metadata.
     * @return The manifest metadata.
     */
    fun getManifestMetadata(context: Context): Bundle {
        // GET_META_DATA is required here. Without it the returned info carries no metaData.
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return applicationInfo.metaData
    }

    /**
     * Gets information about a particular content provider.
     * @param context The context to get the provider information from.
     * @return ProviderInfo An object containing information about the content provider.
     * @throws PackageManager.NameNotFoundException If a package with the given name cannot be found on the system.
     */
    inline fun <reified T> getProviderInfo(context: Context): ProviderInfo {
        // The provider is looked up by this package and T's class name, so T must be a provider
        // declared in this app's manifest. Otherwise NameNotFoundException is thrown.
        val componentName = ComponentName(context.packageName, T::class.java.name)
        return context.packageManager.getProviderInfo(
            componentName,
            PackageManager.GET_META_DATA
        )
    }
}
