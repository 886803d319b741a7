package com.appbrain;

/**
 * Marks classes that are found by name (adapters, manifest components): an optimizer must keep
 * their names.
 */
public interface KeepClass {
}
