package com.fenlalin.easiergov.resources.api;

/**
 * Base of the resource types
 */
public abstract class AbstractResourceType implements ResourceType {

}
