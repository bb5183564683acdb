// Replaces the maker's library.
package de.norrerex.atlantis.file.auto;

public enum LoadOrder {
    FIRST
}
