/*
 * Base Netty handler for UDP. It keeps the channel context from channelActive so send can write
 * through it. Each received datagram becomes a byte array plus the sender's address and port for
 * the subclass's onPacket. Idle events stop here without action.
 */
package app.net.udp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.CharsetUtil;

import java.net.InetAddress;

public abstract class UdpHandler extends SimpleChannelInboundHandler<DatagramPacket> {
    public ChannelHandlerContext ctx;

    /**
     * Needs channelActive to have run first, since it writes through the stored ctx; the
     * completion listener only builds a status string.
     */
    public void send(Object data) {
        ctx.writeAndFlush(data).addListener(future -> {
            String witeRes = "operationComplete "+future.isSuccess();
        });
    }
    @Override
    public void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) throws Exception {
        //从事件packet中读取数据，写到buf里，再转为String
        InetAddress ip = packet.sender().getAddress();
        int port = packet.sender().getPort();

        ByteBuf buf = packet.content();
        // Exactly the readable bytes are copied, so req matches the datagram payload size and the
        // buffer is left fully read.
        byte[] req = new byte[buf.readableBytes()];
        buf.readBytes(req);
        String body = new String(req, CharsetUtil.UTF_8);
        // ip comes from InetAddress.getHostAddress, which gives the plain textual address.
        onPacket(req, ip.getHostAddress(),port);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        this.ctx = ctx;
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        this.ctx.close();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
            throws Exception {
        super.exceptionCaught(ctx, cause);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Reader, writer and all-idle events stop here with no action; any other event is passed
        // on down the pipeline.
        if (evt instanceof IdleStateEvent) {

            IdleStateEvent e = (IdleStateEvent) evt;
            switch (e.state()) {
                case READER_IDLE:

                    break;
                case WRITER_IDLE:

                    break;
                case ALL_IDLE:

                    break;
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    public abstract void onPacket(byte[] data, String ip, int port);
}
