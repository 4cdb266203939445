package com.raltevia.garnezo

import app.core.BaseApplication

/**
 * The application the injection glue works on: BaseApplication builds the application component
 * and injects this object before onCreate goes on.
 */
open class GarnezoApplication : BaseApplication()
