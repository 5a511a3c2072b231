/*
 * Reads how many category rows are stored, through the repository's category DAO.
 */
package app.sync

suspend fun CategoryCountQuery(repository: ChannelSyncRepository): Int {
    return repository.database.categoryDao().getCategoryCount()
}
