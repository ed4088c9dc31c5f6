/*
 * Creates VungleProtocol instances. get constructs one with its no-argument constructor and,
 * before returning it, fills its dispatchers, cache, event bus, listener and logger through the
 * stored members injector.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class VungleProtocolFactory
  implements InjectionFactory<VungleProtocol>
{
  private final MembersInjector<VungleProtocol> membersInjector;

  private VungleProtocolFactory(MembersInjector<VungleProtocol> paramMembersInjector)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<VungleProtocol> create(MembersInjector<VungleProtocol> paramMembersInjector)
  {
    return new VungleProtocolFactory(paramMembersInjector);
  }

  @Override
  public final VungleProtocol get()
  {
    return (VungleProtocol)MembersInjectors.injectMembers(this.membersInjector, new VungleProtocol());
  }
}
