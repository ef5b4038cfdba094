/*
 * Wraps a predicate that must return true for Observer to deliver an element.
 */
package ir.dorravo.utils.common.rx

class Filter<T>(val checker: (T) -> Boolean)
