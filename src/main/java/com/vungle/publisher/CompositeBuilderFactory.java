package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

/**
 * Makes CompositeBuilder instances by constructing one directly and then injecting it.
 */
public final class CompositeBuilderFactory implements InjectionFactory<CompositeBuilder> {
   private static final boolean $assertionsOff;
   private final MembersInjector<CompositeBuilder> membersInjector;

   static {
      $assertionsOff = !CompositeBuilderFactory.class.desiredAssertionStatus();
   }

   private CompositeBuilderFactory(MembersInjector<CompositeBuilder> membersInjector) {
      if(!$assertionsOff) {
         if(membersInjector == null) {
            throw new AssertionError();
         }
      }

      this.membersInjector = membersInjector;
   }

   public static InjectionFactory<CompositeBuilder> create(MembersInjector<CompositeBuilder> membersInjector) {
      return new CompositeBuilderFactory(membersInjector);
   }

   @Override
   public CompositeBuilder get() {
      // Each call yields a fresh CompositeBuilder whose fields are all set before it is returned.
      return (CompositeBuilder)MembersInjectors.injectMembers(this.membersInjector, new CompositeBuilder());
   }
}
