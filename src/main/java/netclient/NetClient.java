package netclient;

/** The client that HostSelector.requestHosts fetches a domain's hosts through. */
public interface NetClient {
}
