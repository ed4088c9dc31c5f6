package unnamed;

/**
 * Base for items that combine BaseMessage behaviour with the Item contract.
 */
public abstract class BaseItem<Binding extends ViewDataBinding, B extends BaseItem<Binding, B>> extends BaseMessage implements Item<Binding, B> {
}
