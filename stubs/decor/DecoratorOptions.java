/*
 * Stand-in for the outside options object that implementers of ViewDecorator take in a constructor and never
 * read.
 */
package decor;

public class DecoratorOptions {
    public DecoratorOptions() {
    }
}
