package com.syneno.core.tool_actions

/**
 * Интерфейс для получения экшнов тулзов
 */
interface ToolActionReceiver
