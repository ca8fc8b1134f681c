/*
 * Collects the app context, chat configuration and custom messages repository through chained
 * setters. build() checks that all three are present and then creates a component with new module
 * objects. Setters may run in any order or repeatedly, and the last value wins.
 */
package ru.eltebex.chat_sdk.di;

import android.content.Context;

import dagger.internal.Preconditions;

import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.di.EltebexCommonModuleProvides;
import ru.eltebex.common_sdk.di.EltebexCustom;

final class DaggerChatComponent$Builder implements ChatComponent.Builder {
  private Context appContext;

  private EltebexChatConfiguration configuration;

  private EltebexCustom<IEltebexMessagesRepository> customMessagesRepository;

  @Override
  public final ChatComponent build() {
    // checkBuilderRequirement throws IllegalStateException naming the class when the value is
    // null, so a skipped setter or a null argument stops build() before any component exists.
    Preconditions.checkBuilderRequirement(appContext, Context.class);
    Preconditions.checkBuilderRequirement(configuration, EltebexChatConfiguration.class);
    Preconditions.checkBuilderRequirement(customMessagesRepository, EltebexCustom.class);
    // Modules are created anew on each build(), so two built components share no module or cached
    // state; the trailing null fills the DaggerChatComponent$1 parameter.
    return new DaggerChatComponent$ChatComponentImpl(new EltebexCommonModuleProvides(), new ChatModuleProvides(), appContext, configuration, customMessagesRepository, null);
  }

  @Override
  public final ChatComponent.Builder appContext(Context appContext) {
    this.appContext = appContext;
    return this;
  }

  @Override
  public final ChatComponent.Builder configuration(EltebexChatConfiguration configuration) {
    this.configuration = configuration;
    return this;
  }

  @Override
  public final ChatComponent.Builder customMessagesRepository(
      EltebexCustom<IEltebexMessagesRepository> customMessagesRepository) {
    this.customMessagesRepository = customMessagesRepository;
    return this;
  }
}
