package org.zenlelor.macha.core.commons.configurator;

import java.util.Properties;

import lombok.SneakyThrows;

/** The settings in {@code <name>.properties} on the classpath. */
public class PropertiesConfigurator extends Properties {

    @SneakyThrows
    public PropertiesConfigurator(String name) {
	load(getClass().getResourceAsStream("/" + name + ".properties"));
    }

}
