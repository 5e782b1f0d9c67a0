/*
 * Contract for calls a game makes over IPC: invite-status reports and room-join requests, each
 * naming the game, room, inviter and package.
 */
package app.ipc;

public interface IpcFuncProvider {

    void onInviteStatus(String currentGameId, String gameId, String roomIdFromCp,
                        String inviteOpenId, int event, String gameParams, String gamePkg);

    void joinRoom(String gameId, String roomIdFromCp, String inviteOpenId, int event, String gamePkg);
}
