/*
 * Hands out VideoAdBBuilder objects: create stores a members injector, and each get call
 * constructs a fresh builder, runs it through that injector and returns it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class VideoAdBFactory
  implements InjectionFactory<VideoAdBBuilder>
{
  private static final boolean $assertionsOff;
  private final MembersInjector<VideoAdBBuilder> membersInjector;

  static
  {
    $assertionsOff = !VideoAdBFactory.class.desiredAssertionStatus();
  }

  private VideoAdBFactory(MembersInjector<VideoAdBBuilder> paramMembersInjector)
  {
    // Runs only with assertions enabled; otherwise a null injector is kept silently.
    if (!$assertionsOff && paramMembersInjector == null)
      throw new AssertionError();
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<VideoAdBBuilder> create(MembersInjector<VideoAdBBuilder> paramMembersInjector)
  {
    return new VideoAdBFactory(paramMembersInjector);
  }

  @Override
  public final VideoAdBBuilder get()
  {
    // Every call yields a distinct builder; nothing is reused.
    return (VideoAdBBuilder)MembersInjectors.injectMembers(this.membersInjector, new VideoAdBBuilder());
  }
}
