/*
 * Reads how many channel rows are stored, through the repository's channel DAO.
 */
package app.sync

suspend fun ChannelCountQuery(repository: ChannelSyncRepository): Int {
    return repository.database.channelDao().getChannelCount()
}
