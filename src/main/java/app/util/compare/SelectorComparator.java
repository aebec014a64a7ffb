/*
 * Implements a Comparator whose behavior is fixed at construction by kind and delegate, which are
 * read on every compare call. Kind 0 hands both arguments to a two-argument function and converts
 * its result to an int. Any other kind walks a selector array and compares the values each
 * selector extracts using Kotlin's compareValues.
 */
package app.util.compare;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import checks.ArgChecks;

// Compares either through a two-argument function (kind 0) or through an array of selectors tried in order.
public final class SelectorComparator implements Comparator {

    /**
     * The value 0 selects the function path, and every other value selects the selector-array
     * path.
     */
    public final int kind;
    /**
     * This must be a Function2 when kind is 0 and a Function1 array otherwise; the wrong type
     * fails with ClassCastException when compare runs.
     */
    public final Object delegate;

    public SelectorComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                Function2 cmp = (Function2) delegate;
                ArgChecks.checkNotNullParameter(cmp, "$tmp0");
                // The function must return a Number, and intValue truncates any fractional part.
                return ((Number) cmp.invoke(a, b)).intValue();
            }
            default: {
                // The first selector whose values differ decides the order.
                Function1[] selectors = (Function1[]) delegate;
                ArgChecks.checkNotNullParameter(selectors, "$selectors");
                for (Function1 selector : selectors) {
                    // Each selector must return a Comparable or null for both arguments.
                    Comparable av = (Comparable) selector.invoke(a);
                    Comparable bv = (Comparable) selector.invoke(b);
                    // compareValues orders null before any non-null value, and two nulls count as
                    // equal.
                    int cmp = ComparisonsKt.compareValues(av, bv);
                    if (cmp != 0) return cmp;
                }
                // An empty selector array, or selectors that all tie, makes the two objects equal.
                // For example, comparing by length first, "ab" and "cd" tie there and the next
                // selector decides.
                return 0;
            }
        }
    }
}
