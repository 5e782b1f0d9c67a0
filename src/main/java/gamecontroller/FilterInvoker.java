/*
 * Keeps the items of a list whose extracted pair matches one of GameController.entries, preserving
 * their order.
 */
package gamecontroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 按 GameController.entries 过滤列表，原始列表为 null 时返回 null
 */
public final class FilterInvoker<T> extends Lambda<List<T>> implements Function0<List<T>> {
    public final java.util.List list;
    public final Function1 filter;

    public FilterInvoker(java.util.List list, Function1 function1) {
        super(0);
        this.list = list;
        filter = function1;
    }

    @Override
    public java.util.List<T> invoke() {
        java.util.List originList = this.list;
        if (originList != null) {
            ArrayList matchedItems = new ArrayList<>();
            // Each element is checked on its own, so every matching duplicate is kept.
            for (Object element : originList) {
                // extract（数据源过滤回调：外部过滤规则）
                Pair extracts = (Pair) filter.invoke(element);
                List<Pair<Long, String>> elements = GameController.entries;
                boolean matched;
                // With no entries nothing can match, so a non-null input yields an empty list
                // rather than the input.
                if (elements.isEmpty()) {
                    matched = false;
                } else {
                    Iterator iterator = elements.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            matched = false;
                            break;
                        }
                        Pair it = (Pair) iterator.next();
                        CharSequence second = (CharSequence) extracts.getSecond();
                        // second 为空时只比较 first
                        matched = ((second == null || second.length() == 0) ? ((Number) it.getFirst()).longValue() == ((Number) extracts.getFirst()).longValue() : ((Number) it.getFirst()).longValue() == ((Number) extracts.getFirst()).longValue() && Intrinsics.areEqual(it.getSecond(), extracts.getSecond()));
                        if (matched) {
                            break;
                        }
                    }
                }
                if (matched) {
                    matchedItems.add(element);
                }
            }
            // The input list is never modified; a new list takes its place as the return value.
            originList = matchedItems;
        }
        return originList;
    }
}
