package io.nn.lpop;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a library-internal predicate lambda; caseId selects its body.
 */
public final class ItemPredicate implements Function1<Object, Boolean> {
    public final int caseId;

    public ItemPredicate(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Boolean invoke(Object item) {
        return item instanceof ContainerItem;
    }
}
