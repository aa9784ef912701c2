/*
 * Marker type with no members, taken by IStrategy's event methods.
 */
package com.mirero.stat.entity;

public interface IEvent {
}
