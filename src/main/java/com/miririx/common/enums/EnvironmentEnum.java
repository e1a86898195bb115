/*
 * getName returns the lower-case "prod", while the enum's name() returns "PROD".
 */
package com.miririx.common.enums;

public enum EnvironmentEnum {
    PROD("prod");

    private final String name;

    EnvironmentEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
