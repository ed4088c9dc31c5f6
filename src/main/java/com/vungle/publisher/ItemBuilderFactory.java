/*
 * Returns a newly constructed ItemBuilder from every get() call, after the MembersInjector given
 * to create() has set its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ItemBuilderFactory implements InjectionFactory<ItemBuilder> {
   private static final boolean $assertionsOff;
   private final MembersInjector<ItemBuilder> membersInjector;

   static {
      // Fixed at class load from the assertion status; true means the constructor accepts a null
      // injector without complaint.
      $assertionsOff = !ItemBuilderFactory.class.desiredAssertionStatus();
   }

   private ItemBuilderFactory(MembersInjector<ItemBuilder> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<ItemBuilder> create(MembersInjector<ItemBuilder> membersInjector) {
      return new ItemBuilderFactory(membersInjector);
   }

   @Override
   public ItemBuilder get() {
      // Nothing is reused between calls.
      return (ItemBuilder)MembersInjectors.injectMembers(this.membersInjector, new ItemBuilder());
   }
}
