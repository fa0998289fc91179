package com.fenlalin.easiergov.resources.api;

/**
 * Resource type
 */
public interface ResourceType {

    /**
     * 
     * @return the name of the type
     */
    String getTypeName();
}
