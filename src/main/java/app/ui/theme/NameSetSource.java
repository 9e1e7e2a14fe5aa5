/*
 * Declares a source that hands out a set of string names on request.
 */
package app.ui.theme;

import java.util.Set;

public interface NameSetSource {
    Set<String> getNames();
}
