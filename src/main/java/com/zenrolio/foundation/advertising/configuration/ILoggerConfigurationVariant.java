/*
 * Declares one factory returning the loggers a configuration variant supplies.
 */
package com.zenrolio.foundation.advertising.configuration;

import java.util.List;

import o2.Logger;

public interface ILoggerConfigurationVariant {
    List<Logger> createLoggers();
}
