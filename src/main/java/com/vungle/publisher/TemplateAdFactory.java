/*
 * Hands out TemplateAdBuilder objects: create stores a members injector, and each get call
 * constructs a fresh builder, runs it through that injector and returns it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class TemplateAdFactory
  implements InjectionFactory<TemplateAdBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<TemplateAdBuilder> membersInjector;

  static
  {
    $assertionsOff = !TemplateAdFactory.class.desiredAssertionStatus();
  }

  private TemplateAdFactory(MembersInjector<TemplateAdBuilder> paramMembersInjector)
  {
    // Runs only with assertions enabled; otherwise a null injector is kept silently.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<TemplateAdBuilder> create(MembersInjector<TemplateAdBuilder> paramMembersInjector)
  {
    return new TemplateAdFactory(paramMembersInjector);
  }

  @Override
  public final TemplateAdBuilder get()
  {
    // Every call yields a distinct builder; nothing is reused.
    return (TemplateAdBuilder)MembersInjectors.injectMembers(this.membersInjector, new TemplateAdBuilder());
  }
}
