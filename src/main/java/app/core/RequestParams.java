/*
 * Five request sources, with ordinals from 0 (LOCAL) to 4 (MEMORY_CACHE) in declaration order.
 */
package app.core;

public enum RequestParams {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE
}
