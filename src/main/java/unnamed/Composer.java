/*
 * Records each pass as a flat list of slots read and written in call order, so the same calls in
 * the same order meet last pass's values. compose opens a root group, runs content, trims the
 * slots it did not reach, then refills root with the View slots in order. Each group's first slot
 * holds its length and its second a ScopeUpdate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Function;
import kotlin.jvm.functions.Function2;

/** A slot table, in order: an unchanged group can be skipped; the views emitted show in root. */
public final class Composer {
  public final ViewGroup root;
  private final ArrayList<Object> slots = new ArrayList<>();
  private final ArrayDeque<Integer> groups = new ArrayDeque<>();
  private int pos;

  public Composer(ViewGroup root) {
    this.root = root;
  }

  public void compose(Function2<Object, Object, Object> content) {
    pos = 0;
    startRestartGroup(0);
    content.invoke(this, 0);
    endRestartGroup().block = content;
    // Drops the slots left over from a longer earlier pass, so their stale views are not added
    // again.
    slots.subList(pos, slots.size()).clear();
    root.removeAllViews();
    for (Object slot : slots) {
      if (slot instanceof View) root.addView((View) slot);
    }
  }

  private Object slot(Object value) {
    Object old = null;
    // Overwrites in place when replaying and appends past the end; returns the old value, or null
    // for a new slot.
    if (pos < slots.size()) old = slots.set(pos, value); else slots.add(value);
    pos++;
    return old;
  }

  public boolean changed(int value) {
    return changed((Object) value);
  }

  public boolean changed(Object value) {
    // A slot that did not exist yet counts as changed, so changed(null) on a new slot is still
    // true.
    boolean fresh = pos >= slots.size();
    return !Objects.equals(slot(value), value) || fresh;
  }

  public boolean changedInstance(Object value) {
    boolean fresh = pos >= slots.size();
    return slot(value) != value || fresh;
  }

  public boolean shouldExecute(int force, boolean changed) {
    return force != 0 || changed;
  }

  public View emit(Function<Context, View> factory) {
    Object old = pos < slots.size() ? slots.get(pos) : null;
    // Reuses the View already in this slot, so the same instance survives passes; factory runs
    // only for a new or non-View slot.
    View view = old instanceof View ? (View) old : factory.apply(root.getContext());
    slot(view);
    return view;
  }

  public void startRestartGroup(int key) {
    groups.push(pos);
    // On a first pass the length slot gets a placeholder. On later passes it keeps last pass's
    // length, which skipToGroupEnd reads.
    if (pos == slots.size()) slots.add(0);
    pos++;
    slot(null);
  }

  public void skipToGroupEnd() {
    // Jumps using the length stored on the previous pass: a group starting at 3 with length 5
    // sends pos to 8.
    pos = groups.peek() + (Integer) slots.get(groups.peek());
  }

  public ScopeUpdate endRestartGroup() {
    int start = groups.pop();
    ScopeUpdate scope = new ScopeUpdate();
    // The length counts both header slots, so an empty group has length 2.
    slots.set(start, pos - start);
    slots.set(start + 1, scope);
    return scope;
  }
}
