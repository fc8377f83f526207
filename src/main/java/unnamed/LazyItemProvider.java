/*
 * Supplies items, keys and composable content for a lazy list. Counts and keys come from
 * itemsSource. Items are read first from the cached array in intervals and fall back to
 * itemsSource, and key-to-index lookups go to intervals. Item wraps each entry in a restartable
 * composition group that can skip work when nothing it depends on has changed.
 */
package unnamed;

public final class LazyItemProvider implements ItemProvider {
  public final LazyState state;

  public final ItemsSource itemsSource;

  public final IntervalList intervals;

  public LazyItemProvider(
      LazyState state, ItemsSource itemsSource, IntervalList intervals) {
    this.state = state;
    this.itemsSource = itemsSource;
    this.intervals = intervals;
  }

  @Override public final int getCount() {
    return this.itemsSource.getSizeInfo().count;
  }

  @Override public final Object getItem(int index) {
    Object[] items = this.intervals.items;
    // Example: with start 10 and five cached items, index 12 reads slot 2, but index 15 maps to
    // slot 5, which is out of range, so itemsSource is asked instead.
    int localIndex = index - this.intervals.start;
    Object item;
    if (localIndex >= 0 && localIndex < items.length) {
      item = items[localIndex];
    } else {
      item = null;
    }
    if (item == null) {
      return this.itemsSource.getItemAt(index);
    }
    return item;
  }

  @Override public final Object getKey(int index) {
    return this.itemsSource.getKeyAt(index);
  }

  @Override public final void Item(int index, Object key, Composer composer, int changed) {
    composer.startRestartGroup(1493551140);
    // Each parameter takes two bits of dirty: the higher bit means changed and the lower means
    // unchanged. index uses 4/2, key uses 32/16, and this provider uses 256/128.
    int dirty = changed | (composer.changed(index) ? 4 : 2);
    dirty |= composer.changed(key) ? 32 : 16;
    dirty |= composer.changedInstance(this) ? 256 : 128;
    // Mask 147 picks the three unchanged bits plus bit 1, so the value 146 means all three were
    // reported unchanged.
    if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      composer.skipToGroupEnd();
    } else {
      // The last argument swaps the first two slots to match animate's key-then-index order. The
      // index bits 4/2 shift to 32/16, the key bits 32/16 shift to 4/2, and 3072 is always added.
      AnimationRunner.animate(
          key,
          index,
          this.state.contentPadding,
          ComposableLambda.composableLambda(726189336, new ItemContent(this, index, (byte) 0), composer),
          composer,
          ((dirty << 3) & 112) | ((dirty >> 3) & 14) | 3072);
    }

    ScopeUpdate scope = composer.endRestartGroup();
    if (scope != null) {
      // On recomposition, the scope re-runs Item with the same index, key and changed flags.
      scope.block = new ItemRestartBlock(this, index, key, changed, (byte) 3);
    }
  }

  @Override public final int getIndex(Object key) {
    return this.intervals.getIndex(key);
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LazyItemProvider)) return false;
    LazyItemProvider that = (LazyItemProvider) other;
    // Only itemsSource decides equality, which matches hashCode.
    return StateEquality.areEqual(this.itemsSource, that.itemsSource);
  }

  @Override public final int hashCode() {
    return this.itemsSource.hashCode();
  }
}
