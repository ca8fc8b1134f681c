package tech.galvatix.player.pub.provider.model

/**
 * What is handed to [tech.galvatix.player.pub.view.PlayerController.load]; the provider that
 * loads it is chosen by its type ([UmaInputContent], [DefaultInputContent]).
 */
interface InputContent
