// Replaces the maker's library.
package de.norrerex.atlantis.file.datatypes;

public interface Configuration {
}
