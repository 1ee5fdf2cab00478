package app.net.udp;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * Puts the scanner on the pipeline of the UDP channel it binds, so datagrams reach its onPacket.
 */
public class ScannerChannelInitializer extends ChannelInitializer<NioDatagramChannel> {
    public final UdpHandler handler;

    public ScannerChannelInitializer(UdpHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void initChannel(NioDatagramChannel channel) {
        // The same handler instance goes on every channel this initializer sets up, so one handler
        // serves them all.
        channel.pipeline().addLast(handler);
    }
}
