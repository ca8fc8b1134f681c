/*
 * Creates one UmaPlayerVisitor per component and exposes that same instance as its input, output
 * and profile visitor types, so values written through one type are read back through the others.
 */
package tech.galvatix.player.internal.core.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput

@Module
internal class VisitorModule {
    @Provides
    @Singleton
    fun provideVisitor(): UmaPlayerVisitor {
        return UmaPlayerVisitor()
    }

    @Provides
    @Singleton
    fun provideVisitorInput(visitor: UmaPlayerVisitor): UmaPlayerVisitorInput {
        return visitor
    }

    @Provides
    @Singleton
    fun provideVisitorOutput(visitor: UmaPlayerVisitor): UmaPlayerVisitorOutput {
        return visitor
    }

    @Provides
    @Singleton
    fun provideProfileVisitor(visitor: UmaPlayerVisitor): UmaPlayerProfileVisitor {
        return visitor
    }
}
