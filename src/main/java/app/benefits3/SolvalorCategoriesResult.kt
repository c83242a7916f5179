package app.benefits3

/**
 * Result of loading benefit categories, from Solvalor or from Contentful.
 */
interface SolvalorCategoriesResult
